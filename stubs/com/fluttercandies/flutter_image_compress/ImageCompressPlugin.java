// Stand-in for flutter_image_compress's plugin (com.fluttercandies.flutter_image_compress): its log switch.
package com.fluttercandies.flutter_image_compress;

public class ImageCompressPlugin {
    public static boolean showLog;
}
