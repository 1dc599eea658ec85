/*
 * Picks the BaseEncoder implementation for a MediaKind: QUARAM and BURSTLINKER get the given
 * options, MP4 is built without them, and any other kind throws NoWhenBranchMatchedException.
 */
package app.export.encode;

import app.encoder.BaseEncoder;
import app.encoder.EncoderOptions;
import app.encoder.Mp4Encoder;
import app.model2.MediaKind;

/**
 * 인코딩 엔진에 따른 Encoder 객체를 생성합니다.
 * @see BaseEncoder
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public final class EncoderFactory {
    public static final BaseEncoder create(EncoderOptions options, MediaKind engine){
        switch (engine){
            case QUARAM: {
                return new QuramEncoder(options);
            }case BURSTLINKER : {
                return new BurstLinkerEncoder(options);
            } case MP4 : {
                return new Mp4Encoder();
            }
            default :
                throw new kotlin.NoWhenBranchMatchedException();
        }
    }

    // Private, so the class is used only through create.
    private EncoderFactory(){}
}
