package com.quariza.sdk.bean;

parcelable WifiConfig;
