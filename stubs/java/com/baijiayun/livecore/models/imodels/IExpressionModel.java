// Stand-in for IExpressionModel of Baijiayun's live SDK (com.baijiayun.livecore.models.imodels): a chat emoji.
package com.baijiayun.livecore.models.imodels;

public interface IExpressionModel {
    String getKey();

    String getName();

    String getNameEn();

    String getUrl();
}
