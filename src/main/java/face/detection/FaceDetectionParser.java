package face.detection;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.mlkit_vision_mediapipe.H0;
import com.google.android.gms.internal.mlkit_vision_mediapipe.N0_2;
import com.google.android.gms.internal.mlkit_vision_mediapipe.l0_2;
import com.google.android.gms.internal.mlkit_vision_mediapipe.zzhv;
import com.google.android.gms.internal.mlkit_vision_mediapipe.zzhy;

import java.util.List;

import app.support.StringUtils;

/**
 * Parses the output packets of the MediaPipe face detection into {@link FaceDetectionResult}
 * objects.
 */
public final class FaceDetectionParser {

    /**
     * Read on every parse call, so changing them affects only later results.
     */
    public int imageWidth;
    public int imageHeight;

    /**
     * Constructor of this results parser.
     *
     * @param imageWidth  the width of the input images processed by the hosting face detector.
     * @param imageHeight the height of the input images processed by the hosting face detector.
     */
    public FaceDetectionParser(int imageWidth, int imageHeight) {
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
    }

    /**
     * Receives and transforms incoming MediaPipe FaceDetection solution outputs into
     * FaceDetectionResult objects.
     */
    public FaceDetectionResult parse(List packets) {
        // Exactly three packets, in order: landmarks, bounding boxes, face geometries. Any other
        // count throws IllegalArgumentException.
        Preconditions.checkArgument(
                packets.size() == 3,
                StringUtils.surround(packets.size(), "The output of face detection contains ", " packet, expecting 3 packets."));

        List landmarks =
                zzhy.zzc((zzhv) packets.get(0), l0_2.n());
        List boundingBoxes =
                zzhy.zzc((zzhv) packets.get(1), H0.r());
        List faceGeometries =
                zzhy.zzc((zzhv) packets.get(2), N0_2.o());

        // The three lists must be the same length, or the FaceDetectionResult constructor throws.
        return new FaceDetectionResult(landmarks, boundingBoxes, faceGeometries, imageWidth, imageHeight);
    }

    /**
     * Width and height stay 0, so every scaled coordinate comes out as 0.
     */
    public FaceDetectionParser() {}

}
