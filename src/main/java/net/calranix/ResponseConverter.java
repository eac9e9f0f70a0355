package net.calranix;

import okhttp3.Response;

/**
 * 请求结果转换类
 */
public interface ResponseConverter<T> {
	/** 根据response接报文，转化成为需要的类型 */
	T convertResponse(Response response) throws Throwable;
}
