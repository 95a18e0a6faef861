package com.quariza.sdk.bean;

parcelable AppInfo;
