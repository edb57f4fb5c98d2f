package com.pelrevio.cam.dr;

/**
 * Declares no fields, so no array resource IDs exist here.
 */
public final class R$array {
}
