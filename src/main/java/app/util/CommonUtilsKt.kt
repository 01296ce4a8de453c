/*
 * Shared top-level helpers for building JSON request bodies, briefly highlighting a view, ARouter
 * navigation, scaling decimal series, closing resources, and turning numeric expression and target
 * codes into labels or formatted text. Navigation runs one way: the fragment variant forwards to
 * the activity variant, which rewrites web URLs, fills a postcard with typed extras and then
 * navigates. The label, formatting and percent checks share the same integer expression codes, so
 * a new code has to be added to each of them to stay consistent. No state is shared between the
 * functions.
 */
@file:JvmName("CommonUtilsKt")
@file:JvmMultifileClass

package app.util

import android.app.Activity
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavigationCallback
import com.alibaba.android.arouter.launcher.ARouter
import com.quadebex.amzad.cn.R
import app.ads.ui.FormatUtils
import java.io.Closeable
import java.math.BigDecimal
import java.util.Collections
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject

/**
 * Each entry is put into a JSONObject as-is, and the body is sent with a JSON UTF-8 content type.
 */
fun mapToRequestBody(map: Map<String, Any>): RequestBody {
    val jsonObj = JSONObject()
    for ((key, value) in map) {
        jsonObj.put(key, value)
    }
    return jsonObj.toString().toRequestBody("application/json;charset=utf-8".toMediaType())
}

fun jsonArrayToRequestBody(jsonArray: JSONArray): RequestBody {
    return jsonArray.toString().toRequestBody(
        "application/json;charset=utf-8".toMediaType()
    )
}

/**
 * 推动View闪动
 * @param view View
 */
fun flashView(view: View) {
    // The color is resolved before posting, and the swap runs only after the view's queued work.
    // The original background is kept and restored 100 ms later.
    val color = ContextCompat.getColor(view.context, R.color.orange_accent)
    view.post {
        val builder = GradientDrawable()
        builder.shape = GradientDrawable.RECTANGLE
        builder.setColor(color)
        // Converts 4 dp to pixels. For example, a density of 2.0 gives an 8 px radius.
        builder.cornerRadius = 4 * view.resources.displayMetrics.density

        val backgroundDrawable = view.background
        view.background = builder
        view.postDelayed({
            view.background = backgroundDrawable
        }, 100L)
    }
}

/**
 * For negative values Kotlin's remainder is negative, so -12 gives -2 and this returns false.
 */
fun Int.isLastDigitTwo(): Boolean = this % 10 == 2

fun Int.isLastDigitThree(): Boolean = this % 10 == 3

/**
 * For example, 123 / 10 = 12, and 12 % 10 = 2, so this returns true.
 */
fun Int.isSecondDigitTwo(): Boolean = this / 10 % 10 == 2

fun Int.isSecondDigitOne(): Boolean = this / 10 % 10 == 1

/**
 * True only for 100..199. For example, 1100 / 100 = 11, so it returns false.
 */
fun Int.isHundredsOne(): Boolean = this / 100 == 1

/**
 * A null map counts as empty and returns false.
 */
fun <K, V> Map<K, V>?.isNotEmpty() = !this.isNullOrEmpty()

fun Fragment.navigateFromFragment(
        path: String,
        params: Map<String, Any?>? = null,
        requestCode: Int = -1,
        options: NavigationCallback? = null,
        callback: ((postcard: Postcard) -> Unit)? = null
) {
    requireActivity().navigateFromActivity(path, params, requestCode = requestCode, options = options,
        callback = callback)
}

/**
 * 转到指定通道，比如原生页，h5页等
 */
fun Activity.navigateFromActivity(
        path: String,
        params: Map<String, Any?>? = null,
        requestCode: Int = -1,
        options: NavigationCallback? = null,
        callback: ((postcard: Postcard) -> Unit)? = null
) {
    // For a web URL, the "url" pair is added last, so it replaces any caller-supplied "url" entry.
    val (routerToPath, routerToParams) = if (path.startsWith("http://") || path.startsWith("https://")) {
        // 网页地址统一跳转到 /common/web，url 作为参数传入
        "/common/web" to (params ?: emptyMap()) + ("url" to path)
    } else {
        path to params
    }
    val postcard = ARouter.getInstance().build(routerToPath)

    // The callback sees the postcard before the extras are added, so a later param with the same
    // key overrides what the callback set.
    callback?.invoke(postcard)

    routerToParams?.let {
        for ((key, value) in it) {
            when (value) {
                null -> postcard.withObject(key, null)
                is Int -> postcard.withInt(key, value)
                is Long -> postcard.withLong(key, value)
                is Boolean -> postcard.withBoolean(key, value)
                is String -> postcard.withString(key, value)
                is Float -> postcard.withFloat(key, value)
                is Double -> postcard.withDouble(key, value)
                is Byte -> postcard.withByte(key, value)
                is Parcelable -> postcard.withParcelable(key, value)
                is Bundle -> postcard.withBundle(key, value)
                is ArrayList<*> -> when {
                    // The list type is judged only by its first element. An empty list, or a first
                    // element of another type, falls through to the throw.
                    value.firstOrNull() is Int -> postcard.withIntegerArrayList(key, value as ArrayList<Int>)
                    value.firstOrNull() is Parcelable -> postcard.withParcelableArrayList(key, value as ArrayList<Parcelable>)
                    value.firstOrNull() is String -> postcard.withStringArrayList(key, value as ArrayList<String>)
                    else -> {
                        throw UnsupportedOperationException("Cannot inject param ($key, $value)")
                    }
                }
                else -> throw UnsupportedOperationException("Cannot inject param ($key, $value)")
            }
        }
    }

    postcard.navigation(this, requestCode, options)
}

/**
 * 用于将一系列数据标准化至指定基准的数据集中
 */
fun List<BigDecimal>.scaleToBaseline(baseline: List<BigDecimal>): List<BigDecimal> {
    require(this.size == baseline.size) { "The size of data set to be scaled must equals baseline size." }

    // Keeps only indices where both values are nonzero and picks the smallest absolute gap. On
    // ties, `<=` keeps the earlier index.
    val closest = this
            .mapIndexedNotNull { index, value ->
                val base = baseline[index]
                if (value.compareTo(BigDecimal.ZERO) != 0 && base.compareTo(BigDecimal.ZERO) != 0) {
                    (value - base).abs() to index
                } else {
                    null
                }
            }
            .reduceOrNull { current, next -> if (current.first <= next.first) current else next }
    // 数值均为0则略过处理
            ?: return baseline

    // Kotlin's BigDecimal division keeps the dividend's scale with half-even rounding. For
    // example, this=[10,0] and baseline=[5,3] pick index 0, the ratio is 2, and 2 × 0.85 = 1.70,
    // giving [8.50, 5.10].
    val maxRate = (this[closest.second] / baseline[closest.second]) * BigDecimal.valueOf(0.85)
    return baseline.map { it * maxRate }
}

/**
 * Both overloads pass straight through to the standard library lazy.
 */
fun <T> lazy(mode: LazyThreadSafetyMode, initializer: () -> T): Lazy<T> = kotlin.lazy(mode, initializer)

fun <T> lazy(initializer: () -> T): Lazy<T> = kotlin.lazy(initializer)

fun Closeable?.closeWithCause(cause: Throwable?) {
    if (this != null) {
        // With no cause, a failure from close() propagates. Otherwise it is attached to cause as
        // suppressed, and cause is left for the caller to throw.
        if (cause == null) {
            close()
        } else {
            try {
                close()
            } catch (closeException: Throwable) {
                cause.addSuppressed(closeException)
            }
        }
    }
}

fun <T> singletonSet(element: T): Set<T> = Collections.singleton(element)

/**
 * A call with no arguments gets the shared empty set, and duplicates collapse.
 */
fun <T> setOfElements(vararg elements: T): Set<T> = if (elements.size > 0) elements.toSet() else emptySet()

fun getExpressionLabel(context: Context, exprType: Int): String {
    // Any code outside 1..9 throws instead of returning a label.
    val textId = when (exprType) {
        1 -> R.string.app_term_impression
        2 -> R.string.app_term_click
        3 -> R.string.app_term_cost
        5 -> R.string.custom_analyze_expression_ctr
        4 -> R.string.custom_analyze_expression_conversion
        7 -> R.string.app_term_acos
        8 -> R.string.app_term_roas
        9 -> R.string.app_term_conversion_rate
        6 -> R.string.app_term_cpc
        else -> throw IllegalArgumentException("unexpected exprType $exprType")
    }
    return context.getString(textId)
}

fun getAnalyzeTargetLabel(context: Context, targetType: Int): String {
    val targetTextId = when (targetType) {
        2 -> R.string.analyze_object_search_term
        1 -> R.string.analyze_object_keyword
        3 -> R.string.analyze_object_target
        4 -> R.string.analyze_object_search_asin
        else -> throw IllegalArgumentException("unexpected targetType $targetType")
    }
    return context.getString(targetTextId)
}

fun formatValueByType(expressionType: Int, value: BigDecimal, needIntegerResult: Boolean): String {
    return when (expressionType) {
        // When an integer result is requested, toLong drops the fraction, so 12.9 is formatted as
        // 12.
        1, 2, 4 -> {
            if (needIntegerResult) FormatUtils.formatLong(value.toLong()) else FormatUtils.formatAmount(value, false)
        }
        5, 7, 8, 9 -> {
            FormatUtils.formatPercent(value)
        }
        else -> {
            // Codes 3 and 6, and any unknown code, are formatted as amounts.
            FormatUtils.formatAmount(value, false)
        }
    }
}

fun isPercentType(expressionType:Int): Boolean{
    // Matches the codes that formatValueByType renders as percentages.
    return expressionType == 5 || expressionType == 7 || expressionType == 8 || expressionType == 9
}
