package wc

typealias c_2<T> = kotlinx.coroutines.flow.FlowCollector<T>
