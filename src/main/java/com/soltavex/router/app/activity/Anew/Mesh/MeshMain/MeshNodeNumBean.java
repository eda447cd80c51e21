/*
 * Holds per-sn counters of mesh nodes, one for the total and one for online nodes. Both start at 0
 * and rise by one on each add call; the bean is Serializable.
 */
package com.soltavex.router.app.activity.Anew.Mesh.MeshMain;

import java.io.Serializable;

/**
 * Description : 用于统计每个节点下mesh节点数目
 */
public class MeshNodeNumBean implements Serializable {

    private String sn;
    private int num = 0 ;
    private int allNum = 0 ;

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public void addAllNum() {
        this.allNum = this.allNum + 1;
    }

    public int getAllNum() {
        return this.allNum;
    }

    public void addOnlineNum() {
        this.num = this.num + 1;
    }

    public int getOnlineNum() {
        return this.num;
    }

}
