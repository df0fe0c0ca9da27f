/*
 * Pair of a scene number and the pendant view built for it, fixed at construction; only the view
 * is read back, and the scene appears only in toString.
 */
package com.bytedance.pangrowth.dpsdk;

import android.view.View;

class ScenePendant {
    private int mScene;
    private View mPendant;


    public ScenePendant(int scene, View pendant) {
        this.mScene = scene;
        this.mPendant = pendant;
    }

    public View getPendant(){
        return mPendant;
    }

    @Override
    public String toString() {
        return "ScenePendant{" +
                "mScene=" + mScene +
                ", mPendant=" + mPendant +
                '}';
    }
}
