/*
 * Holds the FAQ document as Gson fills it: only English question and answer pairs, read through
 * getters and never set by code here.
 */
package com.soltavex.router.app.activity.Anew.Mesh.Bean;

import java.util.List;

/**
 * Gson bean of the cached FAQ document: {"common":{"en":[{"question":..,"answer":..}, ...]}}.
 */
public class CommonQuestionBean {

    /**
     * Gson leaves this null if the document has no "common" key, and en likewise, so callers must
     * check both before iterating.
     */
    private CommonBean common;

    public CommonBean getCommon() {
        return common;
    }

    public static class CommonBean {

        private List<EnBean> en;

        public List<EnBean> getEn() {
            return en;
        }

        public static class EnBean {

            private String question;
            private String answer;

            public String getQuestion() {
                return question;
            }

            public String getAnswer() {
                return answer;
            }
        }
    }
}
