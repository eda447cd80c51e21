/*
 * Holds one supported-router text per language code as Gson reads it; each getter returns its
 * field unchanged, which is null when the document lacks that key.
 */
package com.soltavex.router.app.activity.Anew.Mesh.Bean;

/**
 * Gson bean of the supported-router documents: one text per language,
 * {"ch":..,"cht":..,"en":..,"de":..,"ru":..,"uk":..}.
 */
public class SupportTypeBean {

    private String ch;
    private String cht;
    private String en;
    private String de;
    private String ru;
    private String uk;

    public String getCh() {
        return ch;
    }

    public String getCht() {
        return cht;
    }

    public String getEn() {
        return en;
    }

    public String getDe() {
        return de;
    }

    public String getRu() {
        return ru;
    }

    public String getUk() {
        return uk;
    }
}
