package graphics;

import com.badlogic.gdx.files.FileHandle;

public class Texture extends com.badlogic.gdx.graphics.Texture
{
    public Texture(FileHandle file)
    {
        super(file);
    }
}
