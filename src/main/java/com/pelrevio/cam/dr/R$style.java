package com.pelrevio.cam.dr;

/**
 * Declares no fields, so no style resource IDs exist here.
 */
public final class R$style {
}
