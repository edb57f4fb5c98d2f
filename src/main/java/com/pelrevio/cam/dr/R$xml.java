package com.pelrevio.cam.dr;

/**
 * Declares no fields, so no XML resource IDs exist here.
 */
public final class R$xml {
}
