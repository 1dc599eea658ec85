package com.bilibili.burstlinker;

/**
 * Stand-in for BurstLinker's GifEncodeException (the BurstLinker GIF encoder library and its
 * native part can't be had here).
 */
public class GifEncodeException extends Exception {

    public GifEncodeException(String message) {
        super(message);
    }
}
