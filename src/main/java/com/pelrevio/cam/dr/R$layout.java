package com.pelrevio.cam.dr;

/**
 * Declares no fields, so no layout resource IDs exist here.
 */
public final class R$layout {
}
