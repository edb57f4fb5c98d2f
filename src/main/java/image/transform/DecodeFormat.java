/*
 * Two pixel layouts a decoder may be asked to prefer: 32-bit ARGB or 16-bit RGB.
 */
package image.transform;

/**
 * 解码格式
 */
public enum DecodeFormat {
  PREFER_ARGB_8888,
  PREFER_RGB_565
}
