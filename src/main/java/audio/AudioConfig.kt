/*
 * Audio settings with a sample rate of 48000, plus one shared Default instance.
 */
package audio

abstract class AudioConfig {

    val sampleRate: Int = 48000

    class Default : AudioConfig() {
        companion object {
            val DEFAULT = Default()
        }
    }
}
