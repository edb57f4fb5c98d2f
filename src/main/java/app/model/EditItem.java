/*
 * Holds an editor item's layers, an empty list at creation, and its face model, which is null
 * until set.
 */
package app.model;

import java.util.ArrayList;
import java.util.List;

import app.face.FaceModel;

public final class EditItem {
    public final List<Layer> layers = new ArrayList<>();
    public FaceModel faceModel;
}
