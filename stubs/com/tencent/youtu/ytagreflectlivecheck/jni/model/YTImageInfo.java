// Stand-in for YouTu's captured-frame type (reflect live check), a native outside part.
package com.tencent.youtu.ytagreflectlivecheck.jni.model;

public class YTImageInfo {
    public String image;
}
