package com.pelrevio.cam.dr;

/**
 * Declares no fields, so no string resource IDs exist here.
 */
public final class R$string {
}
