package cn.welverex.basebiz.bean;

/**
 * 待上传的一张图片：本地路径和压缩参数。
 * quality, width and height stay 0 until the upload screen works them out; 0 means "use the
 * default".
 */
public class FeedBackImg {

    private String imgPath;
    private int quality; // 压缩质量
    private int width; // 压缩后的最大宽度
    private int height; // 压缩后的最大高度

    public FeedBackImg(String imgPath) {
        this.imgPath = imgPath;
    }

    public String getImgPath() {
        return imgPath;
    }

    public int getQuality() {
        return quality;
    }

    public void setQuality(int quality) {
        this.quality = quality;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
