/*
 * Pairs a product video reference with the reference of its cover thumbnail, and lets the pair
 * travel in a Parcel.
 */
package cn.melvorio.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ProductVideoData implements Parcelable {

    private String productVideo;//产品视频
    private String productVideoThumb;//产品视频截图看封面

    public String getProductVideo() {
        return productVideo;
    }

    public void setProductVideo(String productVideo) {
        this.productVideo = productVideo;
    }

    public String getProductVideoThumb() {
        return productVideoThumb;
    }

    public void setProductVideoThumb(String productVideoThumb) {
        this.productVideoThumb = productVideoThumb;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The video is written first and the thumbnail second; the Parcel constructor reads them
        // in that same order.
        dest.writeString(this.productVideo);
        dest.writeString(this.productVideoThumb);
    }

    public ProductVideoData() {
    }

    /**
     * Either value may come back null if it was null when written, since readString supports null.
     */
    protected ProductVideoData(Parcel in) {
        this.productVideo = in.readString();
        this.productVideoThumb = in.readString();
    }

    public static final Parcelable.Creator<ProductVideoData> CREATOR = new Parcelable.Creator<ProductVideoData>() {
        @Override
        public ProductVideoData createFromParcel(Parcel source) {
            return new ProductVideoData(source);
        }

        @Override
        public ProductVideoData[] newArray(int size) {
            return new ProductVideoData[size];
        }
    };
}
