// Stand-in for an internal of the Mintegral ad SDK (no registry serves it): a per-app config, empty here.
package com.mbridge.msdk.c;

public class a_2 {
}
