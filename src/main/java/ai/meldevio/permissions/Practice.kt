/*
 * Prints a greeting; the array overload gives the JVM an entry point.
 */
package ai.meldevio.permissions

fun main() :Unit{
    println("hello world")
}
fun main(ss:Array<String>) = main()
