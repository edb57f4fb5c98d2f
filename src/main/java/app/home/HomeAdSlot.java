package app.home;

/**
 * The concrete ad slot of the home lists.
 */
public class HomeAdSlot extends HomeNativeAdSlot {
}
