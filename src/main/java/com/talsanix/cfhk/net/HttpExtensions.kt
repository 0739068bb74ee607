/*
 * Turns a BaseResp, or an ApiResultWrapper produced by SafeApi.call, into callback events or gated
 * nullable data. The handle functions check isSpecialCode first, then isOk, and send every other
 * status to onFailure, so data reaches a callback only on the OK path. The wrapper version of
 * handle adds the Exception branch, which logs the throwable and forwards it to onError. The
 * okData and successFullData accessors apply the same gating as nullable values, and the JvmName
 * functions expose them as plain static calls for Java.
 */
package com.talsanix.cfhk.net

import com.talsanix.cfhk.base.HttpResp
import com.talsanix.cfhk.entity.ApiResultWrapper
import com.talsanix.cfhk.entity.BaseResp
import com.talsanix.cfhk.util.Log

/* ****************************************************************
 * For Safe Api
 **************************************************************** */
/**
 * 快速判断数据是否可获取
 * <p>注意, 只有成功才能获取数据, 失败则为null
 */
inline val <T_BR : BaseResp<*>> ApiResultWrapper<out T_BR>.successFullData: T_BR?
    get() = if (this is ApiResultWrapper.Success) {
        fullData
    } else {
        // An Exception result yields null, and its throwable is not exposed here.
        null
    }
@JvmName("successFullDataOf")
fun <T_BR : BaseResp<*>> getSuccessFullData(result: ApiResultWrapper<T_BR>): T_BR? = result.successFullData
inline val <T_DATA> ApiResultWrapper<BaseResp<T_DATA>>.okData: T_DATA?
    get() = if (this is ApiResultWrapper.Success) {
        // Two gates apply: the result must be Success and its status OK, so a non-OK status
        // returns null just like an exception.
        fullData.okData
    } else {
        null
    }
/**
 * 快速判断数据是否可获取(泛型为String)
 * <p>注意, 只有成功才能获取数据, 失败则为null
 */
inline val BaseResp<String>.okDataString: String?
    get() = if (isOk) {
        data
    } else {
        null
    }

/**
 * 快速判断数据是否可获取
 * <p>注意, 只有成功才能获取数据, 失败则为null
 */
inline val <T_DATA> BaseResp<T_DATA>.okData: T_DATA?
    get() = if (isOk) {
        // Null here can mean either a non-OK status or an OK response whose data is itself null.
        data
    } else {
        null
    }
/**
 * The property getter already compiles to getOkData(BaseResp), so both functions need distinct
 * JvmNames to avoid a JVM signature clash.
 */
@JvmName("okDataOf")
fun <T_DATA> BaseResp<T_DATA>.getOkData(): T_DATA? = okData
@JvmName("okDataOfResp")
fun <T_DATA> getOkData(resp: BaseResp<T_DATA>): T_DATA? = resp.okData

/**
 * 处理请求结果
 * <p> 注意, 这里如果不是200的话, 就不透传数据了, 而user需要在业务中自己再次检查{@link isOk}
 */
fun BaseResp<out String?>.handleString(cb: BaseCallback<String>) {
    // Special codes are checked before isOk, so a status that is both special and OK goes to
    // onSpecialCode, not onSuccess.
    when {
        // 特殊Code
        isSpecialCode -> {
            cb.onSpecialCode(status, message)
        }
        // 正常Code
        isOk -> {
            cb.onSuccess(message, data)
        }
        // 未知Code只提示错误
        else -> {
            // Only the message is passed on; the data of a non-OK response is dropped.
            cb.onFailure(message)
        }
    }
}

/**
 * 处理请求结果
 * <p> 注意, 这里如果不是200的话, 就不透传数据了, 而user需要在业务中自己再次检查{@link isOk}
 */
fun <T_DATA> BaseResp<out T_DATA?>.handle(cb: BaseCallback<T_DATA>) {
    when {
        // 特殊Code
        isSpecialCode -> {
            cb.onSpecialCode(status, message)
        }
        // 正常Code
        isOk -> {
            cb.onSuccess(message, data)
        }
        // 未知Code只提示错误
        else -> {
            cb.onFailure(message)
        }
    }
}

@JvmName("handleStringOf")
fun handleString(resp: BaseResp<out String?>, cb: BaseCallback<String>) = resp.handleString(cb)
@JvmName("handleOf")
fun <T_DATA> handle(resp: BaseResp<out T_DATA?>, cb: BaseCallback<T_DATA>) = resp.handle(cb)

/**
 * 处理请求结果
 */
fun <T_DATA> ApiResultWrapper<BaseResp<T_DATA>>.handle(cb: BaseCallback<T_DATA>) {
    when (this) {
        is ApiResultWrapper.Success -> {
            when {
                // 特殊Code
                this.fullData.isSpecialCode -> {
                    cb.onSpecialCode(this.fullData.status, this.fullData.message)
                }
                // 正常Code
                this.fullData.isOk -> {
                    cb.onSuccess(this.fullData.message, this.fullData.data)
                }
                // 未知Code只提示错误
                else -> {
                    cb.onFailure(this.fullData.message)
                }
            }
        }
        is ApiResultWrapper.Exception -> {
            // The exception is logged before onError runs, so it is recorded even if the callback
            // ignores it.
            Log.e("ApiResultWrapper.Exception=${this.throwable}")
            cb.onError(this.throwable)
        }
    }
}

/**
 * 判断是否正常code
 */
val BaseResp<*>.isOk: Boolean
    get() = status == HttpResp.STATUS_OK
/**
 * The isOk getter already has the JVM name isOk(BaseResp), so these functions are renamed to avoid
 * a clash.
 */
@JvmName("isOkFun")
fun BaseResp<*>.isOk(): Boolean = isOk
@JvmName("isOkOf")
fun isOk(resp: BaseResp<*>): Boolean = resp.isOk

/**
 * 判断是否是特殊code
 */
val BaseResp<*>.isSpecialCode: Boolean
    get() = status in specialCodesValues()

/**
 * 特殊响应码值
 */
private fun specialCodesValues(): Set<Int> {
    // The set is rebuilt on every isSpecialCode check, and duplicate codeValues collapse into one
    // entry.
    return SpecialCode.values().mapTo(mutableSetOf()) { it.codeValue }
}

/**
 * 处理特殊响应码值
 */
fun handleSpecialCode(specialCodeValue: Int?) {
    // Only logs the code; no other action is taken here.
    Log.d("特殊Code, value=$specialCodeValue")
}
