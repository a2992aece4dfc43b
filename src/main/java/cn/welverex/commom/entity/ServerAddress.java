package cn.welverex.commom.entity;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * A server address kept in the ObjectBox store (source missing from the tree; rebuilt from
 * ServerAddress_ and ServerAddressCursor). No other project code reads it; it is registered in
 * MyObjectBox and must exist for the store model.
 */
@Entity
public class ServerAddress {

    /**
     * 0 until stored; ObjectBox assigns the id on put.
     */
    @Id
    private long id;

    private String url;

    public ServerAddress() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
