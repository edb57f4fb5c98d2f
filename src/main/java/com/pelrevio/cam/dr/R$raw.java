package com.pelrevio.cam.dr;

/**
 * Declares no fields, so no raw resource IDs exist here.
 */
public final class R$raw {
}
