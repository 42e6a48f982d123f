package face.detection;

import android.graphics.Rect;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.mlkit_vision_mediapipe.N0_2;
import com.google.android.gms.internal.mlkit_vision_mediapipe.P0_2;
import com.google.android.gms.internal.mlkit_vision_mediapipe.k0_2;
import com.google.android.gms.internal.mlkit_vision_mediapipe.l0_2;

import java.util.ArrayList;

import geometry.Point3D;

/**
 * Represents a detected face result.
 */
public final class Face {
    // Stores the face landmarks scaled to the image size.
    public final ArrayList landmarks;
    // Stores the indices for triangles in the face mesh.
    public final ArrayList triangles;
    // The bounding rectangle for current face.
    public final Rect boundingBox;

    /**
     * Constructor that converts MediaPipe face detection data structures into the counterparts
     * defined in this library. Landmark coordinates in the output are scaled by the specified image
     * width and height.
     *
     * @param boundingBox  the bounding rectangle for the given face.
     * @param landmarks    the face landmarks proto for the given face.
     * @param geometry     the face geometry proto that contains face mesh data.
     * @param imageWidth   the width of images processed by FaceDetection instance that creates the
     *                     given face.
     * @param imageHeight  the height of images processed by FaceDetection instance that creates the
     *                     given face.
     */
    public Face(
            Rect boundingBox, l0_2 landmarks, N0_2 geometry, int imageWidth, int imageHeight) {
        this.boundingBox = boundingBox;
        this.landmarks = new ArrayList<>();
        this.triangles = new ArrayList<>();

        // Read before the triangle loop so the index count can be checked.
        P0_2 indices = geometry.n();

        // Parse landmarks.
        for (k0_2 landmark : (Iterable<k0_2>) landmarks.o()) {
            this.landmarks.add(
                    new Point3D(
                            landmark.n() * imageWidth,
                            landmark.o() * imageHeight,
                            landmark.p() * imageWidth));
        }

        // Indices must come in whole triples; a count of 7 throws IllegalArgumentException.
        Preconditions.checkArgument(indices.o() % 3 == 0);
        // Parse triangles.
        for (int i = 0; i < geometry.n().o() / 3; i++) {
            int[] triangle = new int[3];
            triangle[0] = indices.n(3 * i);
            triangle[1] = indices.n(3 * i + 1);
            triangle[2] = indices.n(3 * i + 2);
            triangles.add(triangle);
        }
    }
}
