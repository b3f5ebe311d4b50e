// Stand-in for AndEngine GLES1's SoundManager: there is no audio device here, so it only has to exist.
package org.anddev.andengine.audio.sound;

public class SoundManager {
}
