// Stand-in for kotlin-reflect's binary-class annotation visitor: the same interface.
package binary

typealias BinaryArgumentVisitor = visitors.ArgumentVisitor
