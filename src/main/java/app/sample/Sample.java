package app.sample;

/**
 * One bundled sample drawing from sample.json: its preview image, stroke file, effect and
 * background. SampleManager caches it in preferences as one ';'-joined record; isExported is set
 * once the sample has been exported to a file.
 */
public final class Sample {
    public final String backgroundImageFile;
    public final int backgroundType;
    public final int effectType;
    public final String name;
    public final String previewImageFile;
    public final String strokeFile;
    public final int themeIndex;
    public final boolean isExported;
    public final int version;
    /**
     * The name keys the cached record, so it identifies the sample across reloads.
     */
    public final String id;
    /**
     * The background colour is kept as the palette's theme index.
     */
    public final int backgroundColor;

    public Sample(String backgroundImageFile, int backgroundType, int effectType, String name, String previewImageFile, String strokeFile, int themeIndex, boolean isExported, int version) {
        this.backgroundImageFile = backgroundImageFile;
        this.backgroundType = backgroundType;
        this.effectType = effectType;
        this.name = name;
        this.previewImageFile = previewImageFile;
        this.strokeFile = strokeFile;
        this.themeIndex = themeIndex;
        this.isExported = isExported;
        this.version = version;
        this.id = name;
        this.backgroundColor = themeIndex;
    }

    /**
     * The effect type is the brush the sample is drawn with.
     */
    public final int getBrush() {
        return this.effectType;
    }

    public final String getBackgroundImageFile() {
        return this.backgroundImageFile;
    }

    public final Sample copy(String backgroundImageFile, int backgroundType, int effectType, String name, String previewImageFile, String strokeFile, int themeIndex, boolean isExported, int version) {
        return new Sample(backgroundImageFile, backgroundType, effectType, name, previewImageFile, strokeFile, themeIndex, isExported, version);
    }

    /**
     * Each set bit of mask keeps the sample's own value for that argument (bit 0 is the first).
     */
    public static Sample copy$default(Sample sample, String backgroundImageFile, int backgroundType, int effectType, String name, String previewImageFile, String strokeFile, int themeIndex, boolean isExported, int version, int mask) {
        if ((mask & 1) != 0) backgroundImageFile = sample.backgroundImageFile;
        if ((mask & 2) != 0) backgroundType = sample.backgroundType;
        if ((mask & 4) != 0) effectType = sample.effectType;
        if ((mask & 8) != 0) name = sample.name;
        if ((mask & 16) != 0) previewImageFile = sample.previewImageFile;
        if ((mask & 32) != 0) strokeFile = sample.strokeFile;
        if ((mask & 64) != 0) themeIndex = sample.themeIndex;
        if ((mask & 128) != 0) isExported = sample.isExported;
        if ((mask & 256) != 0) version = sample.version;
        return sample.copy(backgroundImageFile, backgroundType, effectType, name, previewImageFile, strokeFile, themeIndex, isExported, version);
    }

    /**
     * Reads the record SampleManager.saveSamples writes:
     * name;version;preview;stroke;effectType;backgroundType;themeIndex;backgroundImage;true|false.
     */
    public static final class Parser {
        public static Sample deserialize(String record) {
            String[] fields = record.split(";");
            if (fields.length != 9) {
                throw new IllegalArgumentException("Wrong sample record : " + record);
            }
            return new Sample(fields[7], Integer.parseInt(fields[5]), Integer.parseInt(fields[4]), fields[0], fields[2], fields[3], Integer.parseInt(fields[6]), Boolean.parseBoolean(fields[8]), Integer.parseInt(fields[1]));
        }
    }
}
