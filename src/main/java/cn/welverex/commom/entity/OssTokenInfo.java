/*
 * Read-only temporary credential set: key id, key secret and security token, which must be used
 * together, plus the endpoint and bucket. The endpoint may or may not carry a scheme prefix, so
 * its users must handle both forms.
 */
package cn.welverex.commom.entity;

/**
 * 阿里云 OSS 的临时授权（STS）信息
 */
public class OssTokenInfo {

    private String accessKeyId;
    private String accessKeySecret;
    private String securityToken;
    private String endPoint; // 可能带 http:// 或 https:// 前缀
    private String bucket;

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public String getAccessKeySecret() {
        return accessKeySecret;
    }

    public String getSecurityToken() {
        return securityToken;
    }

    public String getEndPoint() {
        return endPoint;
    }

    public String getBucket() {
        return bucket;
    }
}
