/*
 * A Robolectric shadow of FaceDetector whose face count is set by the tests through the static
 * count. findFaces fills the array with Face objects built through their hidden constructor, never
 * more than the array holds.
 */
package com.pelrevio.cam.dr.editor;

import android.graphics.Bitmap;
import android.media.FaceDetector;

import java.lang.reflect.Constructor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

/** Test-only stand-in for the device's face detector: it finds `count` faces on any picture. */
@Implements(FaceDetector.class)
public class ShadowFaces {
    /**
     * Volatile, so a value the test thread writes is seen by a detection running on another
     * thread.
     */
    public static volatile int count = 1;

    @RealObject
    private FaceDetector real;

    @Implementation
    protected void __constructor__(int width, int height, int maxFaces) {
    }

    @Implementation
    protected int findFaces(Bitmap bitmap, FaceDetector.Face[] faces) throws Exception {
        Constructor<FaceDetector.Face> face = FaceDetector.Face.class.getDeclaredConstructor(FaceDetector.class);
        face.setAccessible(true);
        // For example, count 1 with a three-slot array fills one slot and returns 1.
        int found = Math.min(count, faces.length);
        for (int i = 0; i < found; i++) {
            faces[i] = face.newInstance(real);
        }
        return found;
    }
}
