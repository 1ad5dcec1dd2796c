// Stand-in for Agora RTC 3.x CameraCapturerConfiguration: which camera captures.
package io.agora.rtc.video;

/**
 * Each enum here has one constant; Agora's have several.
 */
public class CameraCapturerConfiguration {
    public enum CAPTURER_OUTPUT_PREFERENCE { CAPTURER_OUTPUT_PREFERENCE_MANUAL }

    public enum CAMERA_DIRECTION { CAMERA_FRONT }

    public final CAPTURER_OUTPUT_PREFERENCE preference;
    public final CAMERA_DIRECTION cameraDirection;

    public CameraCapturerConfiguration(CAPTURER_OUTPUT_PREFERENCE preference, CAMERA_DIRECTION cameraDirection) {
        this.preference = preference;
        this.cameraDirection = cameraDirection;
    }
}
