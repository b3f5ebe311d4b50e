// Stand-in for AndEngine GLES1's MusicManager: there is no audio device here, so it only has to exist.
package org.anddev.andengine.audio.music;

public class MusicManager {
}
