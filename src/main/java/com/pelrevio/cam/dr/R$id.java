package com.pelrevio.cam.dr;

/**
 * Declares no fields, so no view ID constants exist here.
 */
public final class R$id {
}
