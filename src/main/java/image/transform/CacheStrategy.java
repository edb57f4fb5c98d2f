/*
 * Values a ResourceEncoder reports from getEncodeStrategy for a given set of Options.
 */
package image.transform;

public enum CacheStrategy {

  SOURCE,
  TRANSFORMED,
  NONE
}
