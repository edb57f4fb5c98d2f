package app.face;

/** The face data of an editor layer. */
public final class FaceModel {
}
