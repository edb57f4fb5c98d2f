package com.pelrevio.cam.dr;

/**
 * Declares no fields, so no mipmap resource IDs exist here.
 */
public final class R$mipmap {
}
