// Stand-in for webank's camera library (WeCamera), a device that is not rebuilt.
package com.webank.mbank.wecamera.preview;

public interface PreviewFrame {
}
