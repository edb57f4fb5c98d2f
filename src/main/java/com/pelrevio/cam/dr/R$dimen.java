package com.pelrevio.cam.dr;

/**
 * Declares no fields, so no dimension resource IDs exist here.
 */
public final class R$dimen {
}
