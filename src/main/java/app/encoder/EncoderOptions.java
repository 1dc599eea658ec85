package app.encoder;

/**
 * Options an encoder is created with. quality picks the encoder's colour settings: 2 is the
 * higher-quality path, every other value the faster one.
 */
public class EncoderOptions {
    public int quality;

    public EncoderOptions() {
    }

    public EncoderOptions(int quality) {
        this.quality = quality;
    }
}
