package com.pelrevio.cam.dr;

/**
 * Declares no fields, so no font resource IDs exist here.
 */
public final class R$font {
}
