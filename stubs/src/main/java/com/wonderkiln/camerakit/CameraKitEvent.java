// Stand-in for camerakit's event base class, which no registry serves: only the captured image is an event here.
package com.wonderkiln.camerakit;

public class CameraKitEvent {
}
