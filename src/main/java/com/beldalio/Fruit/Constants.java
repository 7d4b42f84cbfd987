package com.beldalio.Fruit;

/**
 * 该类定义了微博授权所需的常量
 */
public interface Constants {
    /** 您的应用在微博开放平台的 App Key */
    public static final String  APP_KEY      = "YOUR_WEIBO_APP_KEY";
    /** 您的应用的授权回调页，第三方应用可以使用自定义的授权回调页面 */
    public static final String  REDIRECT_URL = "http://fruit-redirect.example/";
    /**
     * 微博授权申请的权限
     */
    public static final String  SCOPE        =
                                                     "email,direct_messages_read,direct_messages_write," +
                                                             "friendships_groups_read,friendships_groups_write,statuses_to_me_read," +
                                                             "follow_app_official_microblog";
}
