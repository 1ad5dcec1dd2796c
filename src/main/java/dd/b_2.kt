package dd

typealias b_2<T> = serial.ValueSerializer<T>
