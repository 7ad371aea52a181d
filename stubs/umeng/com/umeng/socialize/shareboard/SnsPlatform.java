// Stand-in for the Umeng share SDK's SnsPlatform: one entry of the share menu, naming the
// resources of its label and icon.
package com.umeng.socialize.shareboard;

public class SnsPlatform {
    /** Name of the string resource with the platform's label. */
    public String mShowWord;
    /** Name of the drawable resource with the platform's icon. */
    public String mIcon;
}
