/*
 * Carries two string values, AssetsType and Assets, on top of BaseBean, with plain getters and
 * setters and no parsing or checks.
 */
package com.jalneria.secol.model.AppManage;

import com.jalneria.secol.model.BaseBean;

public class AssetRecordBean extends BaseBean {
    private String AssetsType;
    private String Assets;

    public String getAssetsType() {
        return AssetsType;
    }

    public void setAssetsType(String assetsType) {
        this.AssetsType = assetsType;
    }

    public String getAssets() {
        return Assets;
    }

    public void setAssets(String assets) {
        this.Assets = assets;
    }


}
