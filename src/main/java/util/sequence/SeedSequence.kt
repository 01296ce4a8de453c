/*
 * Sequence whose first element comes from seed and each later one from nextFunction applied to the
 * previous element, ending at the first null. Each iterator() call builds a fresh iterator, so
 * seed runs again for every traversal. hasNext and next compute lazily, at most once per element.
 */
package util.sequence

/**
 * 实现一个支持在运行时确定初始值的惰性序列
 *
 * @param T 序列元素的类型
 * @param seed 生成种子值（初始值）的 lambda 函数，可能返回 null
 * @param nextFunction 给定前一个值时生成下一个值的 lambda 函数
 */
class SeedSequence<T : Any>(
    private val seed: () -> T?,
    private val nextFunction: (T) -> T?
) : Sequence<T> {
    override fun iterator(): Iterator<T> = SeedSequenceIterator()

    private inner class SeedSequenceIterator : Iterator<T> {
        // 当前元素值
        private var value: T? = null

        // 状态标志：
        // -2: 尚未计算第一个值
        // -1: 当前没有值（next()已被调用但尚未计算下一个）
        //  0: 序列已结束
        //  1: 有下一个值可用
        private var state = -2

        /**
         * 计算下一个元素
         * 如果当前状态为-2（初始状态），调用seed()获取种子值
         * 否则调用nextFunction()基于当前值生成下一个值
         */
        private fun computeNext() {
            val computedValue = if (state == -2) {
                seed()
            } else {
                // Reached only with state -1, which next() sets just after returning a non-null
                // value, so value holds that previous element.
                nextFunction(value!!)
            }
            value = computedValue
            // A non-null result gives true.compareTo(false) = 1, and null gives 0. Once the state
            // is 0 it never goes negative again, so later calls compute nothing.
            state = (computedValue != null).compareTo(false)
        }

        override fun hasNext(): Boolean {
            if (state < 0) {
                computeNext()
            }
            return state == 1
        }

        override fun next(): T {
            if (state < 0) {
                computeNext()
            }
            if (state == 0) {
                throw NoSuchElementException()
            }
            val result = value as T
            // 重置状态，标记需要重新计算下一个值
            state = -1
            return result
        }
    }
}
